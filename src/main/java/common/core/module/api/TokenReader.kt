package common.core.module.api

/** The service key under which the host registers its support strings as the token reader. */
interface TokenReader
