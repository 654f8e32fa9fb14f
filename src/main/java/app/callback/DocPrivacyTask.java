package app.callback;

import flc.ast.activity.DocManagerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

public final class DocPrivacyTask implements RxUtil.Callback {
   public final DocManagerActivity activity;

   public DocPrivacyTask(DocManagerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void doBackground(ObservableEmitter emitter) {
      DocManagerActivity activity = this.activity;
      // For each selected path, calls l_2.a with the path and a target under "/privacyFolder/"
      // named by l_2.m(path).
      Iterator it = DocManagerActivity.getSelDocList(activity).iterator();
      while (true) {
         if (!it.hasNext()) {
            break;
         }
         String str = (String) it.next();
         com.blankj.utilcode.util.l_2.a(str, com.blankj.utilcode.util.t_2.b() + "/privacyFolder/" + com.blankj.utilcode.util.l_2.m(str));
      }
      emitter.onNext(Boolean.TRUE);
   }

   @Override
   public void accept(Object result) {
      // Leaves the screen once every selected entry has been processed.
      this.activity.onBackPressed();
   }
}
