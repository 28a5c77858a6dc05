/*
 * Wraps an ActionBarContextView as an appcompat ActionMode, forwarding title, subtitle and
 * custom-view calls to that view and routing menu events to the supplied ActionMode.Callback. The
 * constructor builds the mode's MenuBuilder and registers this object as its callback, so item
 * selections arrive in onMenuItemSelected and go on to onActionItemClicked. invalidate re-runs
 * onPrepareActionMode on the same menu, and finish reports onDestroyActionMode at most once,
 * guarded by the finished flag.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.view.ActionMode;

import androidx.appcompat.view.SupportMenuInflater;

import java.lang.ref.WeakReference;

public class ActionBarActionMode extends ActionMode implements MenuBuilder.Callback {
   public ActionMode.Callback callback;
   public Context context;
   /**
    * Set by the first finish call; later calls see it and do nothing, so onDestroyActionMode is
    * not reported twice.
    */
   public boolean finished;
   public ActionBarContextView actionBarContextView;
   public MenuBuilder menu;
   /**
    * Held weakly so the mode does not keep the custom view alive; null when no view is set.
    */
   public WeakReference<View> customViewRef;

   public ActionBarActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback, boolean isFocusable) {
      this.context = context;
      this.actionBarContextView = actionBarContextView;
      this.callback = callback;
      MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
      // Items added without an explicit show-as-action flag become action buttons when the bar has
      // room, otherwise they go to overflow.
      menuBuilder.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
      this.menu = menuBuilder;
      menuBuilder.setCallback(this);
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
      return this.callback.onActionItemClicked(this, menuItem);
   }

   @Override
   public void onMenuModeChange(MenuBuilder menu) {
      // Re-running onPrepareActionMode lets the callback update items before the overflow menu is
      // shown.
      this.invalidate();
      ActionBarContextView contextView = this.actionBarContextView;
      if (contextView != null) {
          contextView.showOverflowMenu();
      }
   }

   @Override
   public void finish() {
      if (!this.finished) {
         this.finished = true;
         this.actionBarContextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
         this.callback.onDestroyActionMode(this);
      }
   }

   @Override
   public View getCustomView() {
      WeakReference ref = this.customViewRef;
      // Returns null both when no view was set and when the view has been garbage-collected.
      return ref != null ? (View)ref.get() : null;
   }

   @Override
   public Menu getMenu() {
      return (Menu)this.menu;
   }

   @Override
   public MenuInflater getMenuInflater() {
      // A new inflater on each call, built from the context view's context rather than the stored
      // context field.
      return new SupportMenuInflater(this.actionBarContextView.getContext());
   }

   @Override
   public CharSequence getSubtitle() {
      return this.actionBarContextView.getSubtitle();
   }

   @Override
   public CharSequence getTitle() {
      return this.actionBarContextView.getTitle();
   }

   @Override
   public void invalidate() {
      this.callback.onPrepareActionMode(this, this.menu);
   }

   @Override
   public boolean isTitleOptional() {
      return this.actionBarContextView.isTitleOptional();
   }

   @Override
   public void setCustomView(View view) {
      this.actionBarContextView.setCustomView(view);
      WeakReference ref;
      if (view != null) {
         ref = new WeakReference(view);
      } else {
         ref = null;
      }

      this.customViewRef = ref;
   }

   @Override
   public void setSubtitle(int resId) {
      this.actionBarContextView.setSubtitle(this.context.getString(resId));
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      this.actionBarContextView.setSubtitle(subtitle);
   }

   @Override
   public void setTitle(int resId) {
      this.actionBarContextView.setTitle(this.context.getString(resId));
   }

   @Override
   public void setTitle(CharSequence title) {
      this.actionBarContextView.setTitle(title);
   }

   @Override
   public void setTitleOptionalHint(boolean titleOptional) {
      // The superclass records the hint so its getter reports it; the view then applies it to its
      // own layout.
      super.setTitleOptionalHint(titleOptional);
      this.actionBarContextView.setTitleOptional(titleOptional);
   }
}
