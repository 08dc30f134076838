/*
 * Sends Bugly a single test-label string built from "Release" and, when it is non-empty,
 * GlobalConfig.testLabel, joined by "|". initServerLabel only calls applyBuglyTestLabels.
 */
package com.h3d.x51gameapp.utils;

import com.h3d.x51gameapp.application.GlobalConfig;
import com.tencent.bugly.library.Bugly;

import java.util.ArrayList;
import java.util.List;

public class BuglyLabelUtil {

	public static void applyBuglyTestLabels() {
		List<String> labels = new ArrayList<String>();
		labels.add("Release");

		// 一些特定标记
		String testLabel = GlobalConfig.testLabel;
		if (!testLabel.isEmpty()) {
			labels.add(testLabel);
		}

		// 应用标记
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < labels.size(); ++i) {
			builder.append(labels.get(i));
			// The separator goes only between entries, which gives "Release" or "Release|<label>".
			if (i < labels.size() - 1) {
				builder.append("|");
			}
		}

		Bugly.setTestLabels(builder.toString());
	}

	public static void initServerLabel() {
		applyBuglyTestLabels();
	}
}
