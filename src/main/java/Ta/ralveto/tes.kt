package Ta.ralveto

import androidx.lifecycle.ViewModel

/** Renamed androidx ViewModel. */
abstract class tes : ViewModel()
