package chart

/** Item of the city chart row of the board (the cell binds nothing of it). */
class CityChartData
