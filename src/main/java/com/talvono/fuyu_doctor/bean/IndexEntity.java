/*
 * Groups the counters and banner items for one index view. IndexNumBean holds four int counts, and
 * banner is a list of BannerEntity entries, each reached through plain accessors. The counts read
 * 0 and the list reads null until they are set.
 */
package com.talvono.fuyu_doctor.bean;

import java.util.List;

public class IndexEntity {

    private IndexNumBean indexNum;
    /**
     * Null until set; callers must check before iterating, and the list reference is stored as
     * passed, not copied.
     */
    private List<BannerEntity> banner;

    public IndexNumBean getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(IndexNumBean indexNum) {
        this.indexNum = indexNum;
    }

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntity> banner) {
        this.banner = banner;
    }

    /**
     * Static, so an instance can be built on its own without an enclosing IndexEntity. Its int
     * fields make an absent count read 0, the same as a real zero.
     */
    public static class IndexNumBean {
        private int checkNum;
        private int ideaNum;
        private int pushNum;
        private int selectNum;

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }

        public int getIdeaNum() {
            return ideaNum;
        }

        public void setIdeaNum(int ideaNum) {
            this.ideaNum = ideaNum;
        }

        public int getPushNum() {
            return pushNum;
        }

        public void setPushNum(int pushNum) {
            this.pushNum = pushNum;
        }

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }
    }
}
