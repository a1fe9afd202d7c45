/*
 * Maps the access flags for each report onto fixed fields, one ReportBean per report code. To
 * check access, a caller reads the report's field and then calls isDetail. An omitted report
 * leaves its field null, so that read needs a null test first or it throws NullPointerException.
 */
package com.obnoria.cloudbusiness.app.common;

import java.io.Serializable;

/**
 * The "report" object of the authority response: one entry per report, keyed by the
 * report's code. A report the server leaves out stays null.
 */
public class ReportAuthorityEntity implements Serializable {
    /**
     * There are eleven separate entries and no list or map. Supporting another report means adding
     * a field along with its getter and setter.
     */
    private ReportBean LFKHFXB;
    private ReportBean QDFXB;
    private ReportBean LDKHFXB;
    private ReportBean CJKHFXB;
    private ReportBean XSMXB;
    private ReportBean ZYPDB;
    private ReportBean XSPMB;
    private ReportBean SKTJB;
    private ReportBean XSZHZB;
    private ReportBean XSYHZB;
    private ReportBean FYSMXXB;

    public ReportBean getLFKHFXB() {
        return LFKHFXB;
    }

    public void setLFKHFXB(ReportBean LFKHFXB) {
        this.LFKHFXB = LFKHFXB;
    }

    public ReportBean getQDFXB() {
        return QDFXB;
    }

    public void setQDFXB(ReportBean QDFXB) {
        this.QDFXB = QDFXB;
    }

    public ReportBean getLDKHFXB() {
        return LDKHFXB;
    }

    public void setLDKHFXB(ReportBean LDKHFXB) {
        this.LDKHFXB = LDKHFXB;
    }

    public ReportBean getCJKHFXB() {
        return CJKHFXB;
    }

    public void setCJKHFXB(ReportBean CJKHFXB) {
        this.CJKHFXB = CJKHFXB;
    }

    public ReportBean getXSMXB() {
        return XSMXB;
    }

    public void setXSMXB(ReportBean XSMXB) {
        this.XSMXB = XSMXB;
    }

    public ReportBean getZYPDB() {
        return ZYPDB;
    }

    public void setZYPDB(ReportBean ZYPDB) {
        this.ZYPDB = ZYPDB;
    }

    public ReportBean getXSPMB() {
        return XSPMB;
    }

    public void setXSPMB(ReportBean XSPMB) {
        this.XSPMB = XSPMB;
    }

    public ReportBean getSKTJB() {
        return SKTJB;
    }

    public void setSKTJB(ReportBean SKTJB) {
        this.SKTJB = SKTJB;
    }

    public ReportBean getXSZHZB() {
        return XSZHZB;
    }

    public void setXSZHZB(ReportBean XSZHZB) {
        this.XSZHZB = XSZHZB;
    }

    public ReportBean getXSYHZB() {
        return XSYHZB;
    }

    public void setXSYHZB(ReportBean XSYHZB) {
        this.XSYHZB = XSYHZB;
    }

    public ReportBean getFYSMXXB() {
        return FYSMXXB;
    }

    public void setFYSMXXB(ReportBean FYSMXXB) {
        this.FYSMXXB = FYSMXXB;
    }

    /**
     * detail says whether the report may be opened.
     */
    public static class ReportBean implements Serializable {
        /**
         * A primitive boolean, so a bean given no value for detail holds false, which reads as no
         * access.
         */
        private boolean detail;

        /**
         * The is-prefixed getter gives the bean property the name detail.
         */
        public boolean isDetail() {
            return detail;
        }

        public void setDetail(boolean detail) {
            this.detail = detail;
        }
    }
}
