/*
 * Empty ViewModel base that only fixes the type parameters E and US.
 */
package com.valvodor.loyalfanscreator.arch.ui

import androidx.lifecycle.ViewModel

abstract class BaseComposeViewModel<E, US> : ViewModel()
