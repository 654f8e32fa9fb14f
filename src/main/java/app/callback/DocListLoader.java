/*
 * Loads documents through MediaLoader.loadDoc and shows them in the activity's list. The items
 * list given to the constructor goes unchanged to loadDoc. accept then switches between the list
 * and the empty view and passes the result to the adapter in both cases.
 */
package app.callback;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.DocManagerActivity;
import flc.ast.databinding.ActivityDocManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class DocListLoader implements RxUtil.Callback {
   public final DocManagerActivity activity;
   /**
    * Held only so doBackground can pass it to loadDoc.
    */
   public final ArrayList items;

   public DocListLoader(DocManagerActivity activity, ArrayList items) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public void doBackground(ObservableEmitter emitter) {
      emitter.onNext(MediaLoader.loadDoc(this.items));
   }

   @Override
   public void accept(Object result) {
      List list = (List) result;
      // A null result counts as empty here.
      boolean empty = CollectionUtils.isEmpty(list);
      DocManagerActivity activity = this.activity;
      // Non-empty results hide the empty view, show the list and replace the adapter contents. An
      // empty result shows the empty view and empties the list.
      if (!empty) {
         ((ActivityDocManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(8);
         ((ActivityDocManagerBinding) activity.mDataBinding).rvList.setVisibility(0);
         DocManagerActivity.getDocAdapter(activity).setList(list);
         // Returning here keeps the empty-view code below from running.
         return;
      }
      ((ActivityDocManagerBinding) activity.mDataBinding).rvList.setVisibility(8);
      ((ActivityDocManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(0);
      DocManagerActivity.getDocAdapter(activity).setList(list);
   }
}
