/*
 * Click handler for a move-files screen's inline create-folder form. In its open mode it shows the
 * form, focuses the name field and wires the form's close and submit buttons. The submit button
 * gets a new listener in submit mode. That listener sends a create-folder request through the view
 * model with the current folder as parent, then hides the form, hides the keyboard and clears the
 * field.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.model.body.CreateFolderMediaCloudBody;
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class FolderClickListener implements View.OnClickListener {
    public final LayoutBinding2 binding;
    public final MoveFilesFragment fragment;
    public final ArrayList folders;
    // 0 submits the new folder, 1 opens the create-folder form
    public final int mode;

    /**
     * The two constructors differ only in argument order, and that order alone selects mode 1 here
     * and mode 0 in the other.
     */
    public FolderClickListener(LayoutBinding2 binding, MoveFilesFragment fragment, ArrayList folders) {
        this.mode = 1;
        this.binding = binding;
        this.fragment = fragment;
        this.folders = folders;
    }

    public FolderClickListener(MoveFilesFragment fragment, ArrayList folders, LayoutBinding2 layoutBinding2) {
        this.mode = 0;
        this.fragment = fragment;
        this.folders = folders;
        this.binding = layoutBinding2;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MediaCloudFoldersViewModel viewModel = fragment.getViewModel();
                TextInputEditText createNewFolderEditText = (TextInputEditText) binding.closeView;
                String nameOfFolder = String.valueOf(createNewFolderEditText.getText());
                String currentFolderId = fragment.getCurrentFolderId();
                // With no current folder, the new folder is created under parent id "0".
                if (currentFolderId == null) {
                    currentFolderId = "0";
                }
                String parentFolderId = currentFolderId;
                CreateFolderMediaCloudBody body = new CreateFolderMediaCloudBody(nameOfFolder, parentFolderId);
                ChartRepository repository = viewModel.moveRepo;
                // getClass throws NullPointerException here if the repository is null, before any
                // request is built.
                repository.getClass();
                // The response is mapped with FOLDER_CREATE_RESULT and handled by
                // MediaCloudFolderAction, which receives the folders list and the parent id.
                viewModel.subscribeWithValue(repository.api.createFolder(body).map(ResponseMapper2.FOLDER_CREATE_RESULT), new MediaCloudFolderAction(viewModel, folders, parentFolderId));
                ((RelativeLayout) binding.contentView).setVisibility(View.GONE);
                ViewUtils2.hideKeyboard(createNewFolderEditText);
                Editable text = createNewFolderEditText.getText();
                if (text != null) {
                    text.clear();
                    break;
                }

                break;
            default:
                ((RelativeLayout) binding.contentView).setVisibility(View.VISIBLE);
                TextInputEditText createNewFolderEditText2 = (TextInputEditText) binding.closeView;
                EditTextUtils.hideHelper(createNewFolderEditText2);
                createNewFolderEditText2.requestFocus();
                // Each opening builds a new listener, so the field itself records that its
                // text-change callback is already added.
                if (createNewFolderEditText2.getTag(R.id.newFolderNameInput) == null) {
                    EditTextUtils.addTextChangedCallback(createNewFolderEditText2, new SwitchFunction(binding, 20));
                    createNewFolderEditText2.setTag(R.id.newFolderNameInput, Boolean.TRUE);
                }
                AppCompatImageView closeCreateNewFolder = (AppCompatImageView) binding.subtitleView;
                closeCreateNewFolder.setOnClickListener(new ClickDispatcher5(binding, 19));
                AppCompatImageView submitCreateNewFolder = (AppCompatImageView) binding.iconView;
                // Submit uses the three-argument order (fragment, folders, binding), which creates
                // a mode-0 listener.
                submitCreateNewFolder.setOnClickListener(new FolderClickListener(fragment, folders, binding));
                break;
        }
    }
}
