package com.seldevex.datasource.repos
