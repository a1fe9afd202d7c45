package com.obnoria.cloudbusiness.work.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * The sales advisers of a project, as returned by the adviser query.
 */
public class Advicer implements Serializable {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One adviser. ID is the adviser id, RYXM the adviser's name, which is also the picker text.
     */
    public static class RowsBean implements Serializable, IPickerViewData {

        private String ID;
        private String RYXM;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRYXM() {
            return RYXM;
        }

        public void setRYXM(String RYXM) {
            this.RYXM = RYXM;
        }

        @Override
        public String getPickerViewText() {
            return RYXM;
        }
    }
}
