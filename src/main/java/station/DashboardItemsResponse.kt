package station

import app.rotor.dto.RotorDashboardRowDto

/**
 * The rows of a station's info response. Only its List supertype is read: the station API's
 * converter factory keys the rows' parser under it.
 */
abstract class DashboardItemsResponse : List<RotorDashboardRowDto>
