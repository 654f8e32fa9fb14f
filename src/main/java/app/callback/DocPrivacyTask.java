/*
 * Copies the selected documents into the app's private folder and then leaves the screen.
 * doBackground copies each selected path and emits TRUE. accept ignores that value and calls
 * onBackPressed.
 */
package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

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
      // Copies each selected path into "/privacyFolder/" of the app's files, under the name
      // of the source file.
      Iterator it = DocManagerActivity.getSelDocList(activity).iterator();
      while (it.hasNext()) {
         String path = (String) it.next();
         // Sources that share a file name map to the same destination path.
         FileUtils.copy(path, PathUtils.getInternalAppFilesPath() + "/privacyFolder/" + FileUtils.getFileName(path));
      }
      emitter.onNext(Boolean.TRUE);
   }

   @Override
   public void accept(Object result) {
      // Reached only after every copy has been attempted.
      this.activity.onBackPressed();
   }
}
