/*
 * One row of the choose-grade list: a grade and how many copies of the card the user holds in
 * it. The plain fields are what Gson writes when the list is saved to SharedPreferences.
 */
package com.lormedor.android.ui.collection;

public class GradeQuantitySelector {
    private String grade;
    private Integer quantity;

    public GradeQuantitySelector(String grade, Integer quantity) {
        this.grade = grade;
        this.quantity = quantity;
    }

    public String getGrade() {
        return grade;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
