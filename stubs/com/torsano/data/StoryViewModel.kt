// Stand-in (stories SDK, not served): the stories model as the pager pages and analytics read it.
package com.torsano.data

class StoryViewModel(val adsPagesState: AdsPagesState)
