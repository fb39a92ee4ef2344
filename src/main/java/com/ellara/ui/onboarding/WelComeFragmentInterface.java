/*
 * Callbacks the welcome pager activity invokes on a page when that page is selected.
 */
package com.ellara.ui.onboarding;

public interface WelComeFragmentInterface {

    void changeTextViewVisibilty();

    void fragmentBecameVisible();
}
