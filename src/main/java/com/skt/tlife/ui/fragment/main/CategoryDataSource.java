/*
 * Contract for category lists: CategoryAdapter reads the categories and the selected one from it
 * to fill and highlight rows.
 */
package com.skt.tlife.ui.fragment.main;

import android.view.View;

import com.skt.core.serverinterface.data.common.EMainCategory;

import java.util.List;

public interface CategoryDataSource {

    /**
     * Bind view.
     *
     * @param view the view
     */
    void bindView(View view);

    List<EMainCategory> getCategories();

    EMainCategory getSelectedCategory();

}
