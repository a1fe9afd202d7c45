/*
 * Holds the reply of getChannelForm as a tree of plain getter/setter beans: totals for the current
 * day, the current month and all time, a per-source list, a per-company list and a yearly block
 * broken down by month. Nothing here computes or checks values; every accessor just reads or
 * writes its field, so unset object fields stay null and unset int fields read as 0. All nested
 * types are inner (non-static) classes, so code that builds one by hand needs an enclosing
 * instance, as in entity.new TotalCount().
 */
package com.obnoria.cloudbusiness.report.entity;

import java.util.List;

public class ChannelFormEntity {

    /**
     * currentMonthCount reuses the CurrentDayCount type, which has the same four int fields as
     * TotalCount; the day and month figures are told apart only by which field holds them.
     */
    private CurrentDayCount currentMonthCount; //当月统计
    private TotalCount totalCount;  //总统计
    private CurrentDayCount currentDayCount;  //当日统计
    private List<Source> source;
    private List<Company> company;
    private YearCount yearCount;

    public CurrentDayCount getCurrentMonthCount() {
        return currentMonthCount;
    }

    public void setCurrentMonthCount(CurrentDayCount currentMonthCount) {
        this.currentMonthCount = currentMonthCount;
    }

    public void setTotalCount(TotalCount totalCount){
        this.totalCount = totalCount;
    }
    public TotalCount getTotalCount(){
        return this.totalCount;
    }
    public void setCurrentDayCount(CurrentDayCount currentDayCount){
        this.currentDayCount = currentDayCount;
    }
    public CurrentDayCount getCurrentDayCount(){
        return this.currentDayCount;
    }
    public void setSource(List<Source> source){
        this.source = source;
    }
    public List<Source> getSource(){
        return this.source;
    }
    public void setCompany(List<Company> company){
        this.company = company;
    }
    public List<Company> getCompany(){
        return this.company;
    }
    public void setYearCount(YearCount yearCount){
        this.yearCount = yearCount;
    }
    public YearCount getYearCount(){
        return this.yearCount;
    }

    /**
     * The int counters default to 0, so a count the reply leaves out cannot be told apart from a
     * real zero.
     */
    public class TotalCount {
        private int total;
        private int recommend;
        private int visit;
        private int deal;
        public void setTotal(int total){
            this.total = total;
        }
        public int getTotal(){
            return this.total;
        }
        public void setRecommend(int recommend){
            this.recommend = recommend;
        }
        public int getRecommend(){
            return this.recommend;
        }
        public void setVisit(int visit){
            this.visit = visit;
        }
        public int getVisit(){
            return this.visit;
        }
        public void setDeal(int deal){
            this.deal = deal;
        }
        public int getDeal(){
            return this.deal;
        }

    }


    /**
     * Shared by currentDayCount and currentMonthCount, so changing it alters both.
     */
    public class CurrentDayCount {
        private int total;
        private int recommend;
        private int visit;
        private int deal;
        public void setTotal(int total){
            this.total = total;
        }
        public int getTotal(){
            return this.total;
        }
        public void setRecommend(int recommend){
            this.recommend = recommend;
        }
        public int getRecommend(){
            return this.recommend;
        }
        public void setVisit(int visit){
            this.visit = visit;
        }
        public int getVisit(){
            return this.visit;
        }
        public void setDeal(int deal){
            this.deal = deal;
        }
        public int getDeal(){
            return this.deal;
        }

    }


    /**
     * Per-source row: a name plus a nested Count of recommend, visit and deal, unlike Company,
     * which keeps the same three figures flat on itself.
     */
    public class Source {
        private String name;
        private Count count;
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return this.name;
        }
        public void setCount(Count count){
            this.count = count;
        }
        public Count getCount(){
            return this.count;
        }

        /**
         * This Count holds ints and is a different class from YearCount.Count, which holds
         * Strings; outside this file the two are told apart only by qualifying them as
         * Source.Count and YearCount.Count.
         */
        public class Count {
            private int recommend;
            private int visit;
            private int deal;
            public void setRecommend(int recommend){
                this.recommend = recommend;
            }
            public int getRecommend(){
                return this.recommend;
            }
            public void setVisit(int visit){
                this.visit = visit;
            }
            public int getVisit(){
                return this.visit;
            }
            public void setDeal(int deal){
                this.deal = deal;
            }
            public int getDeal(){
                return this.deal;
            }

        }

    }


    public class Company {
        private String name;
        private int recommendNum;
        private int visitNum;
        private int dealNum;
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return this.name;
        }
        public void setRecommendNum(int recommendNum){
            this.recommendNum = recommendNum;
        }
        public int getRecommendNum(){
            return this.recommendNum;
        }
        public void setVisitNum(int visitNum){
            this.visitNum = visitNum;
        }
        public int getVisitNum(){
            return this.visitNum;
        }
        public void setDealNum(int dealNum){
            this.dealNum = dealNum;
        }
        public int getDealNum(){
            return this.dealNum;
        }

    }


    /**
     * Yearly block: the totals sit in a nested Count, with a per-month list underneath them.
     */
    public class YearCount {
        private String year;
        private Count count;
        public void setYear(String year){
            this.year = year;
        }
        public String getYear(){
            return this.year;
        }
        public void setCount(Count count){
            this.count = count;
        }
        public Count getCount(){
            return this.count;
        }

        public class Count {
            /**
             * Year-level figures, including value, which has no counterpart in the other counters,
             * are Strings. Arithmetic therefore needs Integer.parseInt, and a null must be handled
             * first when the reply omits one: recommend "12" gives 12, while null throws
             * NumberFormatException.
             */
            private String recommend;
            private String visit;
            private String value;
            private String deal;
            /**
             * Month-by-month rows; the list is null, not empty, when it was never set, so loops
             * must check for null first.
             */
            private List<CountList> list;

            public List<CountList> getList() {
                return list;
            }

            public void setList(List<CountList> list) {
                this.list = list;
            }

            public void setRecommend(String recommend){
                this.recommend = recommend;
            }
            public String getRecommend(){
                return this.recommend;
            }
            public void setVisit(String visit){
                this.visit = visit;
            }
            public String getVisit(){
                return this.visit;
            }
            public void setValue(String value){
                this.value = value;
            }
            public String getValue(){
                return this.value;
            }
            public void setDeal(String deal){
                this.deal = deal;
            }
            public String getDeal(){
                return this.deal;
            }


            /**
             * One month of the yearly breakdown: the month as text and its counters in CountInner.
             */
            public class CountList {

                private String month;
                private CountInner count;


                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public CountInner getCount() {
                    return count;
                }

                public void setCount(CountInner count) {
                    this.count = count;
                }

                /**
                 * Monthly counters are ints while the yearly totals above are Strings. Adding two
                 * months with recommend 5 and 7 gives the int 12, but the yearly figure needs
                 * Integer.parseInt before it can be compared with that. Reaching one takes
                 * getYearCount().getCount().getList().get(i).getCount(), and any step may return
                 * null.
                 */
                public class CountInner {
                    private int recommend;
                    private int visit;
                    private int deal;
                    public void setRecommend(int recommend){
                        this.recommend = recommend;
                    }
                    public int getRecommend(){
                        return this.recommend;
                    }
                    public void setVisit(int visit){
                        this.visit = visit;
                    }
                    public int getVisit(){
                        return this.visit;
                    }
                    public void setDeal(int deal){
                        this.deal = deal;
                    }
                    public int getDeal(){
                        return this.deal;
                    }

                }


            }
        }

    }
}
