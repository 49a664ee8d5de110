/*
 * Empty class whose only content is the @BindingBuildInfo marker annotation.
 */
package com.evdavik.translator;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
