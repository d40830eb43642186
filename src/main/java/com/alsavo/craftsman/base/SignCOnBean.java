/*
 * Holds a contract from a server answer: data carries the contract's id and text and, under
 * bottom, one block for the visitor and one for the guide, each with name, tel, date and agree.
 */
package com.alsavo.craftsman.base;

/**
 * Travel contract: its text and both parties' signature blocks.
 */
public class SignCOnBean {

    /**
     * Only getters exist; a key absent from the answer leaves its String null and agree 0.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contract_id;
        private String contract_info;
        private BottomBean bottom;

        public String getContract_id() {
            return contract_id;
        }

        public String getContract_info() {
            return contract_info;
        }

        public BottomBean getBottom() {
            return bottom;
        }

        /**
         * VisitorBean and GuideBean have the same fields and are kept apart only so each side's
         * block maps to its own key.
         */
        public static class BottomBean {
            private VisitorBean visitor;
            private GuideBean guide;

            public VisitorBean getVisitor() {
                return visitor;
            }

            public GuideBean getGuide() {
                return guide;
            }

            public static class VisitorBean {
                private String name;
                private String tel;
                private String date;
                private int agree;

                public String getName() {
                    return name;
                }

                public String getTel() {
                    return tel;
                }

                public String getDate() {
                    return date;
                }

                public int getAgree() {
                    return agree;
                }
            }

            public static class GuideBean {
                private String name;
                private String tel;
                private String date;
                private int agree;

                public String getName() {
                    return name;
                }

                public String getTel() {
                    return tel;
                }

                public String getDate() {
                    return date;
                }

                public int getAgree() {
                    return agree;
                }
            }
        }
    }
}
