/*
 * A three-level region tree in which provinces hold cities and cities hold areas. Each level keeps
 * only a name, so the picker lists are built by walking children.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

/**
 * assets/city.json 的一项：省，下辖市，市下辖区
 */
public class ProvinceBean {
    private String name;
    private List<CityBean> children;

    public String getName() {
        return name;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> children;

        public String getName() {
            return name;
        }

        public List<AreaBean> getChildren() {
            return children;
        }
    }

    /**
     * Declared beside CityBean rather than inside it. It is the element type of CityBean.children.
     */
    public static class AreaBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
