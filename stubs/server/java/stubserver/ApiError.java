package stubserver;

/** A refusal that the app shows: the BaseResponse gets this code and message. */
public class ApiError extends RuntimeException {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this(400, msg);
    }
}
