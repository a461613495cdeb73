package com.skt.tlife.ui.fragment.main;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MainCategoryItemBinding;

/**
 * The type Category adapter.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * The adapter keeps no copy of the data. The count and the items are read from the data source
     * on every call, so the adapter must be notified after the list changes.
     */
    private CategoryDataSource dataSource;

    /**
     * Instantiates a new Category adapter.
     *
     * @param dataSource the data source
     */
    public CategoryAdapter(CategoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CategoryViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return dataSource.getCategories().size();
    }

    /**
     * Create view holder category view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the category view holder
     */
    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_main_category_item, parent, false);
        return new CategoryViewHolder(view, dataSource);
    }

    /**
     * Bind item.
     *
     * @param holder   the holder
     * @param position the position
     */
    public void bindItem(CategoryViewHolder holder, int position) {
        EMainCategory category = dataSource.getCategories().get(position);
        if (category != null) {
            // The category is stored as the root layout's tag so it can be read back from the
            // view.
            holder.binding.rootLayout.setTag(category);
            // The selection is decided by comparing codes, not instances. getSelectedCategory must
            // return a non-null category here.
            holder.binding.rootLayout.setSelected(category.getCode().equals(dataSource.getSelectedCategory().getCode()));
            // Enum.valueOf throws IllegalArgumentException when no constant has the given name; it
            // never returns null. Every EMainCategory shown here therefore needs a CategoryIcon
            // constant with the same name.
            CategoryIcon categoryIcon = CategoryIcon.valueOf(category.name());
            if (categoryIcon != null) {
                holder.binding.icon.setBackgroundResource(categoryIcon.getIconResId());
            }
            holder.binding.name.setText(category.getName());
        }
    }

    /**
     * The type Category view holder.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final MainCategoryItemBinding binding;

        /**
         * Instantiates a new Category view holder.
         *
         * @param itemView   the item view
         * @param dataSource the data source
         */
        public CategoryViewHolder(View itemView, CategoryDataSource dataSource) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The whole data source is bound to each item, so the layout can read the selection
            // directly.
            binding.setItem(dataSource);
        }
    }

    /**
     * The enum Category icon.
     */
    public enum CategoryIcon {

        /**
         * Constant names must match EMainCategory names exactly, because the lookup is done by
         * name().
         */
        ALL(R.drawable.mn_ca_icon_all_selector),
        COFFEE_AND_DRINK(R.drawable.mn_ca_icon_coffee_selector),
        FOOD_AND_EAT(R.drawable.mn_ca_icon_eat_out_selector),
        BEAUTY_AND_SHOPPING(R.drawable.mn_ca_icon_beauty_selector),
        CULTURE_AND_ETC(R.drawable.mn_ca_icon_movie_selector),

        /** 만화(웹툰) 콘텐츠 */
        WEBTOON(R.drawable.mn_ca_icon_webtoon_selector),
        /** 만화(일반) 콘텐츠 */
        COMIC(R.drawable.mn_ca_icon_magazine_selector),
        /** 소설 콘텐츠 */
        NOVEL(R.drawable.mn_ca_icon_novel_selector),
        /** 전자책 콘텐츠 */
        EBOOK(R.drawable.mn_ca_icon_fiction_selector),
        /** 음악 콘텐츠 */
        MUSIC(R.drawable.mn_ca_icon_music_selector),
        /** 이모티콘 콘텐츠 */
        EMOTICON(R.drawable.mn_ca_icon_emo_selector),
        /** 앱 콘텐츠 */
        APP(R.drawable.mn_ca_icon_re_app_selector),
        /** VOD 콘텐츠 */
        VOD(R.drawable.mn_ca_icon_vod_selector),
        /** TV 콘텐츠 */
        TV(R.drawable.mn_ca_icon_tv_selector);

        /** The Icon res id. */
        private int iconResId;

        CategoryIcon(int resId) {
            // The -1 is replaced on the next line, so the stored id is always the one passed in.
            this.iconResId = -1;
            this.iconResId = resId;
        }

        /**
         * Gets icon res id.
         *
         * @return the icon res id
         */
        public int getIconResId() {
            return iconResId;
        }

    }

}
