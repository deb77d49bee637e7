package cn.privovan.datasafe;

import androidx.databinding.BindingBuildInfo;

/**
* This class is a trigger class to explain the dependency relationship of the project. If this
* class file cannot be resolved, you might need to sync the project or rebuild the
* project
*/
@BindingBuildInfo
public class DataBindingTriggerClass {
}
