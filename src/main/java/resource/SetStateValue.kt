package resource

import androidx.lifecycle.MutableLiveData
import app.state2.ResourceState
import app.state2.StateLiveDataHelper

/** Sets [content] as the current state at once; like LiveData.setValue it must run on the main thread. */
fun <T> MutableLiveData<ResourceState<T>>.setStateValue(content: T) = StateLiveDataHelper.setContent(this, content)
