/*
 * Connects three clickable views of a SearchListActivity to its handlers and can detach them
 * again. The constructor finds each view by id inside the source view, keeps a reference to it,
 * and installs a debouncing click listener that calls onCitySelect, onSearchCanCle or onClearIV on
 * the target. unbind clears the target first, so a second call throws IllegalStateException, and
 * then removes each listener and drops each view reference.
 */
package com.zendenor.ihr.biglibrarysearch.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendenor.ihr.R;

public class SearchListActivity_ViewBinding implements Unbinder {
    private SearchListActivity target;

    private View cityNameView;
    private View searchCancleView;
    private View clearIVView;

    @UiThread
    public SearchListActivity_ViewBinding(SearchListActivity target) {
        // Uses the window's decor view as the search root, so all three ids must be present
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the method
        // that needed the view.
        view = Utils.findRequiredView(source, R.id.cityName, "method 'onCitySelect'");
        cityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCitySelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.searchCancle, "method 'onSearchCanCle'");
        searchCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchCanCle();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearIV, "method 'onClearIV'");
        clearIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearIV();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listeners releases the anonymous classes, which hold a reference to the
        // activity.
        cityNameView.setOnClickListener(null);
        cityNameView = null;
        searchCancleView.setOnClickListener(null);
        searchCancleView = null;
        clearIVView.setOnClickListener(null);
        clearIVView = null;
    }
}
