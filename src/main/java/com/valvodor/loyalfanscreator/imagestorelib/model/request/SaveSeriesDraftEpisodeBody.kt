package com.valvodor.loyalfanscreator.imagestorelib.model.request

/** An episode inside a series draft: the same body an episode is created with. */
typealias SaveSeriesDraftEpisodeBody = CreateSeriesEpisodeBody
