package trade.intelligence.scanning.matrix.paid.home

import client.component.host.ComponentApp

/** Application-level delegate: the paid home module's delegate. It has no hooks of its own yet, and takes ComponentApp's defaults. */
class App : ComponentApp
