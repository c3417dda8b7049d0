package com.valvodor.loyalfanscreator.imagestorelib.model.common

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta

/** The paging block ("page_meta") of an image store list, the same one the other lists use. */
typealias PageMeta = NoTokenPageMeta
