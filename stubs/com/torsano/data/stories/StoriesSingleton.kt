// Stand-in (stories SDK, not served): the process-wide stories holder behind StoriesHolder.
package com.torsano.data.stories

class StoriesSingleton
