// Stand-in for kotlinx.coroutines' flow { } builder's SafeFlow (renamed): a cold flow running its block for each collector; hands on to kotlinx-coroutines.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SettingFlow(block: SettingsObserver) : Flow<Float> by flow({ block(this) })
