package common.core.module.application

import client.component.host.ComponentApp

/** Application-level delegate: the application module's delegate. It has no hooks of its own yet, and takes ComponentApp's defaults. */
class ApplicationDelegate : ComponentApp
