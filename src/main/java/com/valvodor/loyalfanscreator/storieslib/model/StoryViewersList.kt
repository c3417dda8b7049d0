/*
 * Holds one page of story viewers together with a nextPage number.
 */
package com.valvodor.loyalfanscreator.storieslib.model

data class StoryViewersList(val nextPage : Int,val viewersList :
List<StoryViewer>)
