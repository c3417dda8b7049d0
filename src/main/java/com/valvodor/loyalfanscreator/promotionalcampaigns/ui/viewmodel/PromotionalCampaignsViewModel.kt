/*
 * Empty view model extending BaseComposeViewModel, with both type arguments set to Any.
 */
package com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel

class PromotionalCampaignsViewModel : BaseComposeViewModel<Any, Any>() {}
