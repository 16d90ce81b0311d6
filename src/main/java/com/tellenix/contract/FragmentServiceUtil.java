/*
 * Adds the fragments named by an activity's FragmentService annotation to that activity, all
 * within one FragmentTransaction. Activities without the annotation are left untouched.
 */
package com.tellenix.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import util.StringUtils;

public class FragmentServiceUtil {

    public static void inject(AppCompatActivity activity) {
        FragmentService fragmentService = activity.getClass().getAnnotation(FragmentService.class);
        if (fragmentService != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().q();
            String[] fragmentClasses = fragmentService.classNames();
            for (String fragmentClass : fragmentClasses) {
                // The same annotation tag is applied to every fragment, and an empty tag becomes
                // null so the fragments are added with no tag.
                String tag = StringUtils.isEmpty(fragmentService.tag()) ? null : fragmentService.tag();
                // Each class name is instantiated by reflection through its no-argument
                // constructor.
                Fragment fragment = Fragment.instantiate(activity, fragmentClass);
                transaction.add(fragment, tag);
            }
            transaction.m();
        }
    }

}
