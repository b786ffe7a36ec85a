/*
 * Callback reporting the clicked view together with its position index.
 */
package com.sytezo.browser.mdinterface;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
