// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): the type only; the app declares a field of it and never builds one.
package com.just.agentweb

class AgentWeb private constructor()
