package factories

/** The player facade's dependencies, under the name the core player facade gives them. */
internal typealias PlayerFacadeFactory = app.player.factory.PlayerFacadeFactory
