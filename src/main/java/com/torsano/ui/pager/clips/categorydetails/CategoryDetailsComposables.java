/*
 * Holds three Compose lambdas, each built once when the class loads by wrapping a singleton
 * content object, so every caller shares the same lambda instances. Each ComposableLambdaImpl gets
 * a fixed integer key, its content object and false as the third argument.
 */
package com.torsano.ui.pager.clips.categorydetails;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CategoryDetailsComposables {

    public static final ComposableLambda placeholderLambda;

    public static final ComposableLambda headerLambda;

    public static final ComposableLambda footerLambda;

    static {
        PlaceholderContent placeholderContent = PlaceholderContent.INSTANCE;
        placeholderLambda = new ComposableLambdaImpl(1290273027, placeholderContent, false);
        HeaderContent headerContent = HeaderContent.INSTANCE;
        headerLambda = new ComposableLambdaImpl(1708161729, headerContent, false);
        FooterContent footerContent = FooterContent.INSTANCE;
        footerLambda = new ComposableLambdaImpl(1461676923, footerContent, false);
    }
}
