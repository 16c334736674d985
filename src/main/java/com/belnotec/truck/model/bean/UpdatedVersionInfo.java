/*
 * Holds a status string and a single ResultEntity with versionId, versionNo, versionSource,
 * versionStatus and newVersionUrl, all passed through plain accessors.
 */
package com.belnotec.truck.model.bean;

public class UpdatedVersionInfo {

    /**
     * One object rather than a list, unlike FormManageInfo and MyMessageInfo; it is null until
     * setResult is called.
     */
    private ResultEntity result;
    private String status;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultEntity getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public static class ResultEntity {

        private String newVersionUrl;
        private int versionId;
        /**
         * versionNo is a String, so ordering two of them would need parsing; nothing here compares
         * versions.
         */
        private String versionNo;
        private int versionSource;
        /**
         * versionStatus and versionSource are raw ints with no named values in this class.
         */
        private int versionStatus;

        public void setNewVersionUrl(String newVersionUrl) {
            this.newVersionUrl = newVersionUrl;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public void setVersionSource(int versionSource) {
            this.versionSource = versionSource;
        }

        public void setVersionStatus(int versionStatus) {
            this.versionStatus = versionStatus;
        }

        public String getNewVersionUrl() {
            return newVersionUrl;
        }

        public int getVersionId() {
            return versionId;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public int getVersionSource() {
            return versionSource;
        }

        public int getVersionStatus() {
            return versionStatus;
        }
    }
}
