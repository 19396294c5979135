// Stand-in (stories SDK, not served): what a stories repository hands out for a scope;
// ClipsAppComponent implements it.
package com.torsano.ui.di.datasource

interface DataSource
