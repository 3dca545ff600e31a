/*
 * Province, city and district tree. Each level has a code value and a display label, and the upper
 * two levels hold a list of children one level down. Only the province level implements
 * IPickerViewData, and it shows its label as picker text.
 */
package com.welrozo.steward.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区数据（assets/province.json）：省 -> 市(ChildrenBeanX) -> 区(ChildrenBean)
 */
public class addressBean implements IPickerViewData {

    /**
     * value : 110000
     * label : 北京市
     * children : [{"value":"110100","label":"北京市","children":[{"value":"110101","label":"东城区"}]}]
     */
    private String value;
    private String label;
    /**
     * A province's children are cities. A city's children are districts, which have no further
     * level.
     */
    private List<ChildrenBeanX> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    /**
     * City level. It does not implement IPickerViewData; its display text comes from getLabel.
     */
    public static class ChildrenBeanX {
        /**
         * value : 110100
         * label : 北京市
         * children : [{"value":"110101","label":"东城区"}]
         */
        private String value;
        private String label;
        private List<ChildrenBean> children;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * District level, the leaf of the tree: value and label only, with no children list.
         */
        public static class ChildrenBean {
            /**
             * value : 110101
             * label : 东城区
             */
            private String value;
            private String label;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
