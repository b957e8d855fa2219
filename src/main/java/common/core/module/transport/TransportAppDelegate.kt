package common.core.module.transport

import client.component.host.ComponentApp

/** Application-level delegate: the transport module's delegate. It has no hooks of its own yet, and takes ComponentApp's defaults. */
class TransportAppDelegate : ComponentApp
