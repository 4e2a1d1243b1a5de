/*
 * Holds a result code plus a tree of agents, where each level is its own nested class holding an
 * agent name, an agent number and a list of the next level down. The levels run from ResponseBean
 * through ChildrenBeanXXXX, ChildrenBeanXXX, ChildrenBeanXX and ChildrenBeanX to ChildrenBean,
 * which has no children list, so the tree holds at most six levels. Walking it needs one loop or
 * method per level because each level has a distinct type, and any list at any level may be null.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class AllAgentBean implements Serializable {
    private String code;
    private List<ResponseBean> response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * This is the top level of the tree, with one entry per root agent in the response list.
     */
    public static class ResponseBean implements Serializable {
        /**
         * Name and number are independent strings at every level, and nothing checks that agentNum
         * values are unique across the tree.
         */
        private String agentName;
        private String agentNum;
        /**
         * A null or empty list means no level-two agents are recorded under this one.
         */
        private List<ChildrenBeanXXXX> children;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentNum() {
            return agentNum;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public List<ChildrenBeanXXXX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanXXXX> children) {
            this.children = children;
        }

        /**
         * This is level two. It has the same shape as its parent, but its children are
         * ChildrenBeanXXX, so code written for ResponseBean cannot be reused on it without a
         * shared type.
         */
        public static class ChildrenBeanXXXX implements Serializable {
            private String agentName;
            private String agentNum;
            private List<ChildrenBeanXXX> children;

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public String getAgentNum() {
                return agentNum;
            }

            public void setAgentNum(String agentNum) {
                this.agentNum = agentNum;
            }

            public List<ChildrenBeanXXX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanXXX> children) {
                this.children = children;
            }

            /**
             * This is level three, and its children are ChildrenBeanXX.
             */
            public static class ChildrenBeanXXX implements Serializable {
                private String agentName;
                private String agentNum;
                private List<ChildrenBeanXX> children;

                public String getAgentName() {
                    return agentName;
                }

                public void setAgentName(String agentName) {
                    this.agentName = agentName;
                }

                public String getAgentNum() {
                    return agentNum;
                }

                public void setAgentNum(String agentNum) {
                    this.agentNum = agentNum;
                }

                public List<ChildrenBeanXX> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBeanXX> children) {
                    this.children = children;
                }

                /**
                 * This is level four, and its children are ChildrenBeanX.
                 */
                public static class ChildrenBeanXX implements Serializable {
                    private String agentName;
                    private String agentNum;
                    private List<ChildrenBeanX> children;

                    public String getAgentName() {
                        return agentName;
                    }

                    public void setAgentName(String agentName) {
                        this.agentName = agentName;
                    }

                    public String getAgentNum() {
                        return agentNum;
                    }

                    public void setAgentNum(String agentNum) {
                        this.agentNum = agentNum;
                    }

                    public List<ChildrenBeanX> getChildren() {
                        return children;
                    }

                    public void setChildren(List<ChildrenBeanX> children) {
                        this.children = children;
                    }

                    /**
                     * This is level five, and its children are ChildrenBean, the last level.
                     */
                    public static class ChildrenBeanX implements Serializable {
                        private String agentName;
                        private String agentNum;
                        private List<ChildrenBean> children;

                        public String getAgentName() {
                            return agentName;
                        }

                        public void setAgentName(String agentName) {
                            this.agentName = agentName;
                        }

                        public String getAgentNum() {
                            return agentNum;
                        }

                        public void setAgentNum(String agentNum) {
                            this.agentNum = agentNum;
                        }

                        public List<ChildrenBean> getChildren() {
                            return children;
                        }

                        public void setChildren(List<ChildrenBean> children) {
                            this.children = children;
                        }

                        /**
                         * This is level six and the leaf: it has only a name and a number, so an
                         * agent here has nowhere to store further children. For example, a root R
                         * sits in the response list, R's child is a ChildrenBeanXXXX, and so on
                         * down, so the sixth nested agent is a ChildrenBean and any agents below
                         * it cannot be represented.
                         */
                        public static class ChildrenBean implements Serializable {
                            private String agentName;
                            private String agentNum;

                            public String getAgentName() {
                                return agentName;
                            }

                            public void setAgentName(String agentName) {
                                this.agentName = agentName;
                            }

                            public String getAgentNum() {
                                return agentNum;
                            }

                            public void setAgentNum(String agentNum) {
                                this.agentNum = agentNum;
                            }
                        }
                    }
                }
            }
        }
    }
}
