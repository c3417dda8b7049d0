/*
 * Applies folder paging results to MediaCloudFoldersViewModel. Every invocation turns loading off.
 * It also either replaces the view model's nextPageToken with the page's own token or sets it to
 * null, so the paging fields reflect the latest result. Only the page branch touches
 * foldersLiveData, and it publishes a fresh list rather than editing the current one.
 */
package unnamed;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile;
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kind 1 appends a page of folders. Every other kind is an error handler that stops loading and
 * clears nextPageToken.
 */
public final class FoldersUpdateHandler implements Function1 {
   public final int kind;
   public final MediaCloudFoldersViewModel viewModel;

   public FoldersUpdateHandler(MediaCloudFoldersViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      MediaCloudFoldersViewModel viewModel = this.viewModel;
      Unit result;
      if(kind != 0) {
         if(kind != 1) {
            if(kind != 2) {
               if(kind != 3) {
                  Throwable error = (Throwable)input;
                  // getClass() dereferences the input, so a null Throwable throws
                  // NullPointerException here before any state changes.
                  error.getClass();
                  viewModel.setLoading(false);
                  viewModel.nextPageToken = null;
                  result = Unit.INSTANCE;
               } else {
                  Throwable error = (Throwable)input;
                  error.getClass();
                  viewModel.setLoading(false);
                  viewModel.nextPageToken = null;
                  result = Unit.INSTANCE;
               }
            } else {
               Throwable error = (Throwable)input;
               error.getClass();
               // Same effect as the other error branches, only with the token cleared before
               // loading is turned off.
               viewModel.nextPageToken = null;
               viewModel.setLoading(false);
               result = Unit.INSTANCE;
            }
         } else {
            ObservableValue foldersLiveData = viewModel.foldersLiveData;
            FolderResult page = (FolderResult)input;
            page.getClass();
            // The stored token is replaced even when getNextPageToken returns null.
            viewModel.nextPageToken = page.getNextPageToken();
            List current = (List)foldersLiveData.getValue();
            ArrayList updated;
            if(current != null) {
               // A copy is extended instead of the current list, so setValue receives a new list
               // object; a missing value starts from an empty list.
               updated = new ArrayList(current);
            } else {
               updated = new ArrayList();
            }

            Iterable newFolders = page.getFiles();
            // Initial capacity is the page's file count when the files form a Collection,
            // otherwise 10.
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(newFolders, 10));
            Iterator iterator = newFolders.iterator();

            while(iterator.hasNext()) {
               MediaCloudFile file = (MediaCloudFile)iterator.next();
               mapped.add(new DisplayableFolder(file.getId(), file.getName()));
            }

            // New folders go after the existing ones: 5 shown plus a page of 3 gives 8, in that
            // order.
            updated.addAll(mapped);
            foldersLiveData.setValue(updated);
            // Loading ends only after the new list has been published.
            viewModel.setLoading(false);
            result = Unit.INSTANCE;
         }
      } else {
         Throwable error = (Throwable)input;
         error.getClass();
         viewModel.setLoading(false);
         viewModel.nextPageToken = null;
         result = Unit.INSTANCE;
      }

      return result;
   }
}
