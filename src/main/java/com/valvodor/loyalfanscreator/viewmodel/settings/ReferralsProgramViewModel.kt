/*
 * Builds the logged-in creator's profile and referral links from the session, publishes them as
 * one DisplayableReferralsProgram, and renders a QR code bitmap for each into its own observable.
 * restoreState has to run first: the copy and generate handlers read shareContentData and do
 * nothing while it is null. Copying reaches the system clipboard through the activity held by
 * shareRepo. onGenerateLinkClick fills linkQrCodeData only when it is called.
 */
package com.valvodor.loyalfanscreator.viewmodel.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.DisplayableReferralsProgram
import unnamed.MessageRepository
import unnamed.ObservableValue
import unnamed.QrCodeGenerator

class ReferralsProgramViewModel(
	messageRepo: MessageRepository,
	private val session: AppPrefsCameraHelper,
	private val shareRepo: AppNavigator
) : BaseLFViewModel() {
	private val shareContentData = ObservableValue<DisplayableReferralsProgram?>(0)
	val shareContent = shareContentData

	private val profileQrCodeData = ObservableValue<Bitmap?>(0)
	val profileQrCode = profileQrCodeData

	private val referralQrCodeData = ObservableValue<Bitmap?>(0)
	val referralQrCode = referralQrCodeData

	val linkQrCodeData = ObservableValue<Bitmap?>(0)
	val linkQrCode = linkQrCodeData

	/**
	 * Rebuilds everything from the session on each call; savedData is not read, so the links
	 * follow whichever user is logged in now.
	 */
	override fun restoreState(savedData: Bundle?) {
		val uuid = session.loggedInUserUuid
		val profileUrl = "https://www.creators.example/" + session.loggedInUserSlug
		val referralUrl =
			"https://www.creators.example/register?ref=${uuid}"

		val programInfo = DisplayableReferralsProgram(profileUrl, referralUrl)
		shareContentData.setValue(programInfo)

		if (profileUrl.isNotEmpty()) {
			val bitmap =
				QrCodeGenerator.generate(QrCodeGenerator(profileUrl)).bitmap
			profileQrCodeData.setValue(bitmap)
		}

		if (referralUrl.isNotEmpty()) {
			val bitmap =
				QrCodeGenerator.generate(QrCodeGenerator(referralUrl)).bitmap
			referralQrCodeData.setValue(bitmap)
		}
	}

	/**
	 * Each copy handler passes one field of the published program, or null before restoreState has
	 * run, which copy drops.
	 */
	fun onCopyCreatorLinkClick() = copy(shareContentData.value?.creatorsUrl)

	fun onCopyProfileLinkCick() = copy(shareContentData.value?.fansUrl)

	fun onCopyReferalLinkClick() = copy(shareContentData.value?.customUrl)

	/** Publishes the QR code of the custom link, once there is one. */
	fun onGenerateLinkClick() {
		val customUrl = shareContentData.value?.customUrl
		if (!customUrl.isNullOrEmpty()) {
			linkQrCodeData.setValue(QrCodeGenerator.generate(QrCodeGenerator(customUrl)).bitmap)
		}
	}

	/** Puts a link on the clipboard; an empty one is left out. */
	private fun copy(link: String?) {
		// Without an activity there is no context for the clipboard service, so the copy is
		// skipped silently.
		val activity = shareRepo.activity ?: return
		if (link.isNullOrEmpty()) return
		val clipboard = activity.getSystemService(ClipboardManager::class.java) ?: return
		clipboard.setPrimaryClip(ClipData.newPlainText("referralLink", link))
	}
}
