package com.valvodor.loyalfanscreator.arch.ui

import unnamed.ViewModelInstance

/**
 * Adds only the type parameters E and US on top of ViewModelInstance.
 */
abstract class BaseComposeViewModel<E, US> : ViewModelInstance()
