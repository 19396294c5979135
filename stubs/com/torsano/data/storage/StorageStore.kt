// Stand-in (stories SDK, not served): the SDK's log store; the SDK logger is it.
package com.torsano.data.storage

interface StorageStore
