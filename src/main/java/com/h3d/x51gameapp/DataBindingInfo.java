package com.h3d.x51gameapp;

import androidx.databinding.BindingBuildInfo;

/**
 * Used as surrogate annotation processor argument by data binding for internal and flag
 * modules to generate the correct base package for generated classes.
 */
@BindingBuildInfo
public class DataBindingInfo {
}
