package com.lanvora.headlines.v2.domain.model.repository

/**
 * Injected into MainApp (MainApp_MembersInjector); the tree holds no call on it, so it declares no
 * member yet.
 */
interface StoryTellerRepository
