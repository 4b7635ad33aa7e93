/*
 * Picks a row background drawable from a row's position and the list size. The first, middle and
 * last rows of a group each get a different shape, and a lone row gets its own. The three methods
 * share this position rule and differ only in the drawable set used or in leaving out the top
 * shape.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.view.View;

import com.lanrelor.changhai.hospital.R;

/**
 * 单个数据的背景
 * 1~n个数据时多个数据的背景 
 * 第一个数据最后一个数据中间数据的背景
 */
public class AdapterItemUtils {

    /**
     * With size 3, positions 0, 1 and 2 get top, centre and bottom. A size of zero or less leaves
     * the view's current background untouched.
     */
    public static void setBackground(View v, int position, int size) {
        if (size == 1) {
            v.setBackgroundResource(R.drawable.adapter_type_content_one);
        } else if (size > 1) {
            if (position == 0) {
                v.setBackgroundResource(R.drawable.adapter_type_content_top);
            } else if (position == size - 1) {
                v.setBackgroundResource(R.drawable.adapter_type_content_bottom);
            } else {
                v.setBackgroundResource(R.drawable.adapter_type_content_centre);
            }
        }
    }
    
    /**
     * Uses the same position rule as setBackground, but with the _call drawable set.
     */
    public static void setCallBackground(View v, int position, int size) {
        if (size == 1) {
            v.setBackgroundResource(R.drawable.adapter_type_content_one_call);
        } else if (size > 1) {
            if (position == 0) {
                v.setBackgroundResource(R.drawable.adapter_type_content_top_call);
            } else if (position == size - 1) {
                v.setBackgroundResource(R.drawable.adapter_type_content_bottom_call);
            } else {
                v.setBackgroundResource(R.drawable.adapter_type_content_centre_call);
            }
        }
    }

    /**
     * 不使用顶部背景，最后一个数据为底部背景，其余为中间背景
     */
    public static void setBackgroundWithOutTop(View v, int position, int size) {
        // Size 1 gives bottom, and size 3 gives centre, centre, bottom.
        if (size == 1) {
            v.setBackgroundResource(R.drawable.adapter_type_content_bottom);
        } else if (size > 1) {
            if (position == size - 1) {
                v.setBackgroundResource(R.drawable.adapter_type_content_bottom);
            } else {
                v.setBackgroundResource(R.drawable.adapter_type_content_centre);
            }
        }
    }

}
