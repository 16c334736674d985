/*
 * Holds a status string and a list of ResultEntity entries. Each entry carries a newsTitle,
 * content, naviContent, author, createBy, a createDate string, tags, newsType, status and an isTop
 * flag. Nothing computes or checks anything; values pass straight through the setters and getters.
 * The list is handed back as the same reference that was stored.
 */
package com.belnotec.truck.model.bean;

import java.util.List;

public class MyMessageInfo {

    private String status;

    /**
     * Remains null until setResult is called, so getResult can return null.
     */
    private List<ResultEntity> result;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Static nested, so instances exist without an enclosing MyMessageInfo.
     */
    public static class ResultEntity {
        private String author;
        private String content;
        private String createBy;
        /**
         * createDate is a String, unlike the long times in FormManageInfo.ResultEntity; nothing
         * here parses it.
         */
        private String createDate;
        /**
         * An int flag with no named values here; any int is stored as given.
         */
        private int isTop;
        private String naviContent;
        private int newsId;
        /**
         * newsPic, remarks and source are typed Object and accept any value, so readers must check
         * the runtime type before casting.
         */
        private Object newsPic;
        private String newsTitle;
        private int newsType;
        private Object remarks;
        private Object source;
        /**
         * This entry's own int status, separate from the outer String status.
         */
        private int status;
        /**
         * tags is a single String; nothing here splits it into parts.
         */
        private String tags;

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public void setNaviContent(String naviContent) {
            this.naviContent = naviContent;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public void setNewsPic(Object newsPic) {
            this.newsPic = newsPic;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getIsTop() {
            return isTop;
        }

        public String getNaviContent() {
            return naviContent;
        }

        public int getNewsId() {
            return newsId;
        }

        public Object getNewsPic() {
            return newsPic;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public int getNewsType() {
            return newsType;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public String getTags() {
            return tags;
        }
    }
}
