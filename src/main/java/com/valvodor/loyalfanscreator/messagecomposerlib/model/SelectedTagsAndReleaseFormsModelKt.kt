/*
 * Converts the composer's selected tag or release-form model to and from the release-forms library
 * types. Tags keep a string id and a photo URL. Release forms use an integer id and no photo, so
 * the id is parsed or turned into a string on the way. Fields that the model does not hold are
 * filled with empty strings.
 */
@file:JvmName("SelectedTagsAndReleaseFormsModelKt")

package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm
import com.valvodor.loyalfanscreator.releaseformslib.model.SelectedTagsAndReleaseForms
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto

/**
 * Only the small image URL is filled in, and slug is left empty.
 */
fun SelectedTagsAndReleaseFormsModel.toAddonsCreatorTag(): AddonsTagReleaseForm.AddonsCreatorTag {
    return AddonsTagReleaseForm.AddonsCreatorTag(
        id = id,
        name = name,
        slug = "",
        type = type,
        profilePhoto = ProfilePhoto(
            ImageModel(
                small = profilePhotoUrl
            )
        )
    )
}

/**
 * id.toInt() throws NumberFormatException unless id is a decimal integer, so "42" gives 42 but
 * "tag-42" fails.
 */
fun SelectedTagsAndReleaseFormsModel.toAddonsReleaseForm(): AddonsTagReleaseForm.AddonsReleaseForm {
    return AddonsTagReleaseForm.AddonsReleaseForm(
        id = id.toInt(),
        refName = name,
        status = "",
        statusLabel = "",
        type = type,
    )
}

fun SelectedTagsAndReleaseFormsModel.toSelectedTagsAndReleaseForms(): SelectedTagsAndReleaseForms {
    return SelectedTagsAndReleaseForms(
        id = id,
        type = type
    )
}

/**
 * The when has no else branch, so it compiles only because these two subtypes cover
 * AddonsTagReleaseForm.
 */
fun AddonsTagReleaseForm.toSelectedTagsAndReleaseFormsModel(): SelectedTagsAndReleaseFormsModel {
    return when (this) {
        is AddonsTagReleaseForm.AddonsCreatorTag -> {
            // The safe calls give a null photo URL when profilePhoto or its images are missing.
            SelectedTagsAndReleaseFormsModel(
                id = id,
                type = type,
                name = name,
                profilePhotoUrl = profilePhoto?.images?.small
            )
        }

        is AddonsTagReleaseForm.AddonsReleaseForm -> {
            // profilePhotoUrl keeps its null default here; id 7 becomes "7".
            SelectedTagsAndReleaseFormsModel(
                id = id.toString(),
                type = type,
                name = refName
            )
        }
    }
}
